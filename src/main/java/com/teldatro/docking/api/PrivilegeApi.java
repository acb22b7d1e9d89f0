/*
 * Declares a declarative HTTP client for the privilege service. Spring Cloud OpenFeign builds the
 * implementation, and each call becomes one GET or POST whose reply is unwrapped into a
 * BaseResult. There is no shared state and no required call order. Reads use GET with query keys.
 * Writes mostly send a JSON body, but deleteUserPrivileges,
 * deleteUserPrivilegesByUserAndPrivilegeId and saveUserManagersPrivilege are POSTs that carry only
 * query keys. Every @RequestParam is required except isAppModule on getModuleList. Path segments
 * such as "insterUserPrivileges" must match the server letter for letter. addEnterprisePrivilege
 * takes an untyped Map body, so its keys are not checked at compile time.
 */
package com.teldatro.docking.api;

import com.teldatro.docking.mo.ImportUserMo;
import com.teldatro.docking.mo.SaveUserPrivilegesMo;
import com.teldatro.docking.pojo.PrivilegesPojo;
import com.teldatro.docking.pojo.UserPrivilegesPojo;
import com.teldatro.docking.response.BaseResult;
import com.teldatro.docking.vo.ModuleVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "teldatro-privilege")
public interface PrivilegeApi {

    /**
     * 检查用户权限
     * @param userId
     * @param groupId
     * @param privilege
     * @return
     */
    @GetMapping("/teldatro-docking/privilege/hasPrivileges")
    BaseResult<Boolean> hasPrivileges(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId, @RequestParam("privilege") String privilege);


    /**
     * 根据指定用户权限id查询权限
     * @param userId
     * @param groupId
     * @param privilegeId
     * @return
     */
    @GetMapping("/teldatro-docking/privilege/getPrivilegeByUserIdAndPrivilegeId")
    BaseResult<PrivilegesPojo> getPrivilegeByUserAndPrivilegeId(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId, @RequestParam("privilegeId") Integer privilegeId);


    /**
     * 根据用户和组ID获取用户权限
     * @param userId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-docking/privilege/getUserPrivileges")
    BaseResult<List<PrivilegesPojo>> getUserPrivileges(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


    /**
     * 保存用户权限
     * @param userPrivileges
     * @return
     */
    @PostMapping("/teldatro-docking/privilege/insterUserPrivileges")
    BaseResult<Boolean> insterUserPrivileges(@RequestBody UserPrivilegesPojo userPrivileges);


    /***
     * 批量保存用户权限
     * @param userPrivilegesList 用户权限集合
     * @return
     */
    @PostMapping(value = "/teldatro-docking/privilege/batchInsterUserPrivileges")
    BaseResult<Boolean> batchInsterUserPrivileges(@RequestBody List<UserPrivilegesPojo> userPrivilegesList);

    /**
     * 保存用户权限
     * @param saveUserPrivilegesMo
     * @return
     */
    @PostMapping("/teldatro-docking/privilege/saveUserPrivileges")
    BaseResult<Boolean> saveUserPrivileges(@RequestBody SaveUserPrivilegesMo saveUserPrivilegesMo);

    /**
     * 删除用户权限
     * @param userId
     * @param groupId
     * @return
     */
    @PostMapping("/teldatro-docking/privilege/deleteUserPrivileges")
    BaseResult<Boolean> deleteUserPrivileges(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


    /**
     * 根据userId, groupId 和 privilegeId 删除用户权限
     * @param userId
     * @param groupId
     * @param privilegeId
     * @return
     */
    @PostMapping("/teldatro-docking/privilege/deleteUserPrivilegesByUserAndPrivilegeId")
    BaseResult<Boolean> deleteUserPrivilegesByUserAndPrivilegeId(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId, @RequestParam("privilegeId") Integer privilegeId);


    /**
     * 更新用户权限
     * @param userPrivileges
     * @return
     */
    @PostMapping("/teldatro-docking/privilege/updateUserPrivileges")
    BaseResult<Boolean> updateUserPrivileges(@RequestBody UserPrivilegesPojo userPrivileges);

    /**
     * 根据groupId获取权限
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-docking/privilege/getPrivilegesByGroupId")
    BaseResult<List<PrivilegesPojo>> getPrivilegesByGroupId(@RequestParam("groupId") Integer groupId);


    /**
     * 根据用户Id和集团 Id，获取 用户权限模块信息
     * @param userId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-docking/privilege/getUserPrivilegesModule")
    BaseResult<List<PrivilegesPojo>> getUserPrivilegesModule(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


    /**
     * 添加企业权限
     * @param params
     * @return
     */
    @PostMapping(value = "/teldatro-docking/privilege/addEnterprisePrivilege")
    BaseResult<Boolean> addEnterprisePrivilege(@RequestBody Map<String, Object> params);

    /**
     * 导入用户数据
     * @param importUserMo
     * @return
     */
    @PostMapping("/teldatro-docking/privilege/importUser")
    BaseResult<Boolean> importUser(@RequestBody ImportUserMo importUserMo);

    /**
     * 保存用户管理员权限
     * @param userId
     * @param roleId
     * @return
     */
    @PostMapping("/teldatro-docking/privilege/saveUserManagersPrivilege")
    BaseResult<Boolean> saveUserManagersPrivilege(@RequestParam("userId") Integer userId, @RequestParam("roleId") Integer roleId);


    /**
     * 根据roles获取权限
     * @param roleIds
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-docking/privilege/getPrivilegeIdsByRoleIds")
    BaseResult<List<Integer>> getPrivilegeIdsByRoleIds(@RequestParam("roleIds") List<Integer> roleIds, @RequestParam("groupId") Integer groupId);

    /**
     * 获取模块列表
     * @param type 模块类型
     * @param isAppModule 是否app模块类型
     * @return
     */
    @GetMapping("/teldatro-docking/privilege/getModuleList")
    BaseResult<List<ModuleVo>> getModuleList(@RequestParam("type") Integer type, @RequestParam(value = "isAppModule", required = false) Integer isAppModule);

}
