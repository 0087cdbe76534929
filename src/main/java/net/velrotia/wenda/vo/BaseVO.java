package net.velrotia.wenda.vo;

/**
 * The answer envelope (success, msg) as the Q&A module's VOs extend it.
 */
public class BaseVO extends net.velrotia.http.vo.BaseVO {
}
