package com.teldatro.docking.api;

import com.teldatro.docking.pojo.RolePojo;
import com.teldatro.docking.response.BaseResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Requests go to the service "teldatro-docking" under "/teldatro-docking/role". getGradeByUser and
 * getGradesByUserId hit different paths, yet both take the same two keys and return a single
 * RolePojo, so switching between them changes the endpoint but not the caller's types.
 */
@FeignClient(value = "teldatro-docking", contextId = "roleApi")
public interface RoleApi {

    /**
     * 根据用户获取roleId
     * @param userId 用户id
     * @param groupId 企业组Id
     * @return
     */
    @GetMapping("/teldatro-docking/role/getRoleIdsByUser")
    BaseResult<List<Integer>> getRoleIdsByUser(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


    /**
     * 根据用户获取role对象
     * @param userId 用户id
     * @param groupId 企业组织Id
     * @return
     */
    @GetMapping("/teldatro-docking/role/getRolesByUser")
    BaseResult<List<RolePojo>> getRolesByUser(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * 获取指定用户的职级对象
     * @param userId 用户id
     * @param groupId 集团Id
     * @return
     */
    @GetMapping("/teldatro-docking/role/getGradeByUser")
    BaseResult<RolePojo> getGradeByUser(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


    /**
     * 获取指定用户职级对象
     * @param userId 用户Id
     * @param groupId 集团Id
     * @return 返回用户的职级对象
     */
    @GetMapping("/teldatro-docking/role/getGradesByUserId")
    BaseResult<RolePojo> getGradesByUserId(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


}
