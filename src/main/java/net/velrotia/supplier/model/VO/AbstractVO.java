/*
 * Subclasses fix T; getData returns the held payload, and no setter exists.
 */
package net.velrotia.supplier.model.VO;

import net.velrotia.http.vo.BaseVO;

/**
 * An answer whose payload is under "data".
 */
public class AbstractVO<T> extends BaseVO {
    private T data;

    public T getData() {
        return data;
    }
}
