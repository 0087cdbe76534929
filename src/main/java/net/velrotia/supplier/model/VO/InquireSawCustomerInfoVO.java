package net.velrotia.supplier.model.VO;

import net.velrotia.http.vo.BaseVO;

/**
 * The answer to paying coins for an enquiry's customer information: success and message only.
 */
public class InquireSawCustomerInfoVO extends BaseVO {
}
