/*
 * Wraps a payload with a status code and a message; success() sets code 200 and the data but
 * leaves msg null.
 */
package com.teldatro.docking.response;

import lombok.Data;

@Data
public class BaseResult<T> {

    private Integer code;

    private String msg;

    private T data;

    public static <T> BaseResult<T> success(T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode(200);
        result.setData(data);
        return result;
    }
}
