package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of rows under "list", the data of the order, return and reject lists.
 */
public class ListPage<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
