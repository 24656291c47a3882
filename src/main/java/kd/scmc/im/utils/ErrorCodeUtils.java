package kd.scmc.im.utils;

import kd.bos.exception.ErrorCode;

/**
 * 错误码工具类
 */
public class ErrorCodeUtils {

    /**
     * 创建错误码
     * 
     * @param code 错误编码
     * @param message 错误信息
     * @return
     */
    public static ErrorCode create(String code, String message) {
        return new ErrorCode(code, message);
    }
}
