package net.velrotia.supplier.model.VO;

import net.velrotia.http.vo.BaseVO;

/**
 * The answer to saving a transport order: the envelope only.
 */
public class TransOrderSaveVO extends BaseVO {
}
