/*
 * A role within a group, with a numeric type and the ids of the privileges it grants.
 */
package com.teldatro.docking.pojo;

import java.util.List;

import lombok.Data;

@Data
public class RolePojo {

    private Integer id;

    private String roleName;

    private Integer groupId;

    /** 1 职级, 2 组管理员, 3 超级管理员, 其他为普通角色 */
    private Integer type;

    private List<Integer> privilegeIds;
}
