/*
 * Carries one groupId and the list of users to import into that group.
 */
package com.teldatro.docking.mo;

import com.teldatro.docking.vo.UsersVo;

import java.util.List;

import lombok.Data;

@Data
public class ImportUserMo {

    private Integer groupId;

    private List<UsersVo> users;
}
