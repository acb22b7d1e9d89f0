/*
 * A user record plus a token and role ids; callSuper makes equals, hashCode and toString include
 * the inherited fields.
 */
package com.teldatro.docking.vo;

import com.teldatro.docking.pojo.UsersPojo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UsersVo extends UsersPojo {

    private String token;

    private List<Integer> roleIds;
}
