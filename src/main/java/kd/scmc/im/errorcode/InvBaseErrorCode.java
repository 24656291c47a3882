package kd.scmc.im.errorcode;

/**
 * 库存错误码定义基类
 * 
 *
 */
public class InvBaseErrorCode {

}
