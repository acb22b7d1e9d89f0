/*
 * Names one user, one group and the privilege ids to save for that pair.
 */
package com.teldatro.docking.mo;

import java.util.List;

import lombok.Data;

@Data
public class SaveUserPrivilegesMo {

    private Integer userId;

    private Integer groupId;

    private List<Integer> privilegeIds;
}
