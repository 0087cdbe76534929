package net.velrotia.supplier.model.VO;

import net.velrotia.http.vo.BaseVO;

/**
 * The answer to a feedback sent.
 */
public class ReportVO extends BaseVO {
}
