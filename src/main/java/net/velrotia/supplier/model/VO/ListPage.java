/*
 * Generic base that the order, reject and return DataBeans extend, passing their own row class as
 * T.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * A page of rows under "list", the data of the order, return, reject, withdrawal and not-yet-due
 * lists; hasNext says whether a further page exists.
 */
public class ListPage<T> {

    private boolean hasNext;
    private List<T> list;

    /**
     * A boolean field starts false, so an unfilled flag reads as no further page.
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public List<T> getList() {
        return list;
    }
}
