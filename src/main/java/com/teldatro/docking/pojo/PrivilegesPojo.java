/*
 * A privilege that belongs to a group, with a name, a code and a parent id.
 */
package com.teldatro.docking.pojo;

import lombok.Data;

@Data
public class PrivilegesPojo {

    private Integer id;

    private String privilegeName;

    private String privilegeCode;

    private Integer groupId;

    /** 0 为模块 */
    private Integer parentId;
}
