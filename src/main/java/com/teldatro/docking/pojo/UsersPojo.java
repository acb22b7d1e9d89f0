/*
 * A user with its group, its enterprise and the id of its direct leader.
 */
package com.teldatro.docking.pojo;

import lombok.Data;

@Data
public class UsersPojo {

    private Integer id;

    private String userName;

    private Integer groupId;

    private Integer enterpriseId;

    private Integer leaderId;
}
