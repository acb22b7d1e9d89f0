/*
 * Links one user to one privilege within one group; the all-args constructor takes id, userId,
 * groupId and privilegeId in that order.
 */
package com.teldatro.docking.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserPrivilegesPojo {

    private Integer id;

    private Integer userId;

    private Integer groupId;

    private Integer privilegeId;
}
