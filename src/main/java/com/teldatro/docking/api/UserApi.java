package com.teldatro.docking.api;

import com.teldatro.docking.pojo.UsersPojo;
import com.teldatro.docking.response.BaseResult;
import com.teldatro.docking.vo.UsersVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Requests go to the service "teldatro-docking" under "/teldatro-docking/user". groupId is optional
 * only on isSuperAdmin, isSystemAdmin and isUserManagerRole, and every other declared key is
 * required. Id lists travel in two forms. getUserByRoleIds and getUsersListByIds take a single
 * String whose format the server defines. getUsersListByIdList, getEnterpriseStorersMap and
 * getPrivilegeIdsByRoleIds take a List<Integer> bound to a query key. Note that
 * getUsersListByIdList sends its list under "userIdList", not "userIds", so the key must stay in
 * step with the server. getUserByToken puts the token in the query string, so it becomes part of
 * the request URL. getUserLeaderByNum returns one user for a given level, and
 * getUserLeaderListByNum returns a list for the same inputs on its own path.
 */
@FeignClient(value = "teldatro-docking", contextId = "userApi")
public interface UserApi {

    /**
     * 判读是否为超级用户
     * @param userId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-docking/user/isSuperAdmin")
    BaseResult<Boolean> isSuperAdmin(@RequestParam("userId") Integer userId, @RequestParam(required = false, value = "groupId") Integer groupId);


    /**
     * 判读是否为组管理员
     * @param userId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-docking/user/isSystemAdmin")
    BaseResult<Boolean> isSystemAdmin(@RequestParam("userId") Integer userId, @RequestParam(required = false, value = "groupId") Integer groupId);

    /**
     * 判断当前用户是否为某个角色的管理员
     * @param userId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-docking/user/isUserManagerRole")
    BaseResult<Boolean> isUserManagerRole(@RequestParam("userId") Integer userId, @RequestParam(required = false, value = "groupId") Integer groupId);


    /**
     * 根据roles获取user
     * @param roleIds
     * @return
     */
    @GetMapping("/teldatro-docking/user/getUserByRoleIds")
    BaseResult<List<UsersPojo>> getUserByRoleIds(@RequestParam("roleIds") String roleIds, @RequestParam("groupId") Integer groupId);


    /**
     * 根据用户ID查询用户实体
     * @param userId 用户id
     * @return 返回用户实体
     */
    @GetMapping("/teldatro-docking/user/getUsersById")
    BaseResult<UsersPojo> getUsersById(@RequestParam("userId") Integer userId);

    /**
     * 根据多个用户Id，查询多个用户的实体集合
     * @param userIds 多个用户Id
     * @return 返回多个用户实体集合
     */
    @GetMapping("/teldatro-docking/user/getUsersListByIds")
    BaseResult<List<UsersPojo>> getUsersListByIds(@RequestParam("userIds") String userIds);


    /**
     * 根据用户ID集合查询多个用户实体
     * @param userIds 用户ID集合
     * @return 返回多个用户实体集合
     */
    @GetMapping("/teldatro-docking/user/getUsersListByIdList")
    BaseResult<List<UsersPojo>> getUsersListByIdList(@RequestParam("userIdList") List<Integer> userIds);

    /**
     * 根据userId和层级查询上级
     * @param userId 用户id
     * @param level 查询的层级
     * @return 返回用户实体
     */
    @GetMapping("/teldatro-docking/user/getUserLeaderByNum")
    BaseResult<UsersPojo> getUserLeaderByNum(@RequestParam("userId") Integer userId, @RequestParam("level") Integer level);

    /**
     * 根据userId和层级查询上级集合
     * @param userId 用户id
     * @param level 查询的层级
     * @return 返回用户实体集合
     */
    @GetMapping("/teldatro-docking/user/getUserLeaderListByNum")
    BaseResult<List<UsersPojo>> getUserLeaderListByNum(@RequestParam("userId") Integer userId, @RequestParam("level") Integer level);

    /**
     * 获取当前用户所有管理权限
     * @param userId 用户Id
     * @param groupId 集团Id
     * @return 返回用户所拥有的管理权限
     */
    @GetMapping("/teldatro-docking/user/getUserManagerRoleMap")
    BaseResult<Map<String, Boolean>> getUserManagerRoleMap(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * 根据企业id，查询所有员工信息
     * @param enterpriseId 企业Id
     * @return 返回员工信息集合
     */
    @GetMapping("/teldatro-docking/user/getEnterpriseStorers")
    BaseResult<List<UsersPojo>> getEnterpriseStorers(@RequestParam("enterpriseId") Integer enterpriseId);

    /**
     * 根据多个企业Id，查询出多个企业下的全部员工信息
     * @param enterpriseIds 企业ID集合
     * @return 返回结果为map<Key = 企业Id, Value = 企业下所有员工List>
     */
    @GetMapping("/teldatro-docking/user/getEnterpriseStorersMap")
    BaseResult<Map<Integer, List<UsersPojo>>> getEnterpriseStorersMap(@RequestParam("enterpriseIds") List<Integer> enterpriseIds);

    /**
     * 根据token 获取用户数据
     *
     * @param token
     * @return
     */
    @GetMapping("/teldatro-docking/user/getUserByToken")
    BaseResult<UsersVo> getUserByToken(@RequestParam("token") String token);

    /**
     * 根据用户Id 获取用户数据
     *
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-docking/user/getUserInfo")
    BaseResult<UsersVo> getUserInfo(@RequestParam(value = "userId", required = true) Integer userId);
}
