// Stand-in for the teldatro-docking and teldatro-privilege services, answering from stub.data in memory.
package com.teldatro.docking.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldatro.docking.api.*;
import com.teldatro.docking.mo.*;
import com.teldatro.docking.pojo.*;
import com.teldatro.docking.response.BaseResult;
import com.teldatro.docking.vo.*;

import java.io.File;
import java.io.IOException;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.RestController;

import static com.teldatro.docking.response.BaseResult.success;

@SpringBootApplication
@RestController
public class DockingStub implements UserApi, RoleApi, PrivilegeApi {

    public static class Store {
        public List<UsersVo> users;
        public List<RolePojo> roles;
        public List<PrivilegesPojo> privileges;
        public List<UserPrivilegesPojo> userPrivileges;
        public List<ModuleVo> modules;
    }

    private final ObjectMapper json = new ObjectMapper();

    private final Store data;

    private final Map<Integer, Set<Integer>> managers = new HashMap<>();

    public DockingStub(@Value("${stub.data:stubs/data.json}") String file) throws IOException {
        data = json.readValue(new File(file), Store.class);
    }

    public static void main(String[] args) {
        SpringApplication.run(DockingStub.class, args);
    }

    private UsersVo user(Integer id) {
        return data.users.stream().filter(u -> u.getId().equals(id)).findFirst().orElse(null);
    }

    private List<UsersPojo> usersWhere(Predicate<UsersVo> test) {
        return data.users.stream().filter(test).map(UsersPojo.class::cast).toList();
    }

    private Stream<RolePojo> roles(Integer userId, Integer groupId) {
        UsersVo user = user(userId);
        return data.roles.stream().filter(r -> user != null && user.getRoleIds().contains(r.getId())
                && inGroup(r, groupId));
    }

    private static boolean inGroup(RolePojo role, Integer groupId) {
        return groupId == null || groupId.equals(role.getGroupId());
    }

    private Stream<PrivilegesPojo> held(Integer userId, Integer groupId) {
        return data.privileges.stream().filter(p -> data.userPrivileges.stream().anyMatch(up -> up.getUserId().equals(userId)
                && up.getGroupId().equals(groupId) && up.getPrivilegeId().equals(p.getId())));
    }

    private static List<Integer> ids(String commaSeparated) {
        return Arrays.stream(commaSeparated.split(",")).map(String::trim).map(Integer::valueOf).toList();
    }

    private static <T> int nextId(List<T> list, ToIntFunction<T> id) {
        return list.stream().mapToInt(id).max().orElse(0) + 1;
    }

    public BaseResult<Boolean> isSuperAdmin(Integer userId, Integer groupId) {
        return success(roles(userId, groupId).anyMatch(r -> r.getType() == 3));
    }

    public BaseResult<Boolean> isSystemAdmin(Integer userId, Integer groupId) {
        return success(roles(userId, groupId).anyMatch(r -> r.getType() == 2));
    }

    public BaseResult<Boolean> isUserManagerRole(Integer userId, Integer groupId) {
        Set<Integer> managed = managers.getOrDefault(userId, Set.of());
        return success(data.roles.stream().anyMatch(r -> managed.contains(r.getId()) && inGroup(r, groupId)));
    }

    public BaseResult<Map<String, Boolean>> getUserManagerRoleMap(Integer userId, Integer groupId) {
        return success(Map.of("isSuperAdmin", isSuperAdmin(userId, groupId).getData(),
                "isSystemAdmin", isSystemAdmin(userId, groupId).getData(),
                "isUserManagerRole", isUserManagerRole(userId, groupId).getData()));
    }

    public BaseResult<List<UsersPojo>> getUserByRoleIds(String roleIds, Integer groupId) {
        List<Integer> ids = ids(roleIds);
        return success(usersWhere(u -> groupId.equals(u.getGroupId()) && u.getRoleIds().stream().anyMatch(ids::contains)));
    }

    public BaseResult<UsersPojo> getUsersById(Integer userId) {
        return success(user(userId));
    }

    public BaseResult<List<UsersPojo>> getUsersListByIds(String userIds) {
        return getUsersListByIdList(ids(userIds));
    }

    public BaseResult<List<UsersPojo>> getUsersListByIdList(List<Integer> userIds) {
        return success(usersWhere(u -> userIds.contains(u.getId())));
    }

    public BaseResult<UsersPojo> getUserLeaderByNum(Integer userId, Integer level) {
        List<UsersPojo> leaders = getUserLeaderListByNum(userId, level).getData();
        return success(leaders.size() == level ? leaders.get(level - 1) : null);
    }

    public BaseResult<List<UsersPojo>> getUserLeaderListByNum(Integer userId, Integer level) {
        List<UsersPojo> leaders = new ArrayList<>();
        for (UsersVo user = user(userId); user != null && leaders.size() < level && (user = user(user.getLeaderId())) != null; ) {
            leaders.add(user);
        }
        return success(leaders);
    }

    public BaseResult<List<UsersPojo>> getEnterpriseStorers(Integer enterpriseId) {
        return success(usersWhere(u -> enterpriseId.equals(u.getEnterpriseId())));
    }

    public BaseResult<Map<Integer, List<UsersPojo>>> getEnterpriseStorersMap(List<Integer> enterpriseIds) {
        return success(enterpriseIds.stream().distinct().collect(Collectors.toMap(id -> id, id -> getEnterpriseStorers(id).getData())));
    }

    public BaseResult<UsersVo> getUserByToken(String token) {
        return success(data.users.stream().filter(u -> token.equals(u.getToken())).findFirst().orElse(null));
    }

    public BaseResult<UsersVo> getUserInfo(Integer userId) {
        return success(user(userId));
    }

    public BaseResult<List<Integer>> getRoleIdsByUser(Integer userId, Integer groupId) {
        return success(roles(userId, groupId).map(RolePojo::getId).toList());
    }

    public BaseResult<List<RolePojo>> getRolesByUser(Integer userId, Integer groupId) {
        return success(roles(userId, groupId).toList());
    }

    public BaseResult<RolePojo> getGradeByUser(Integer userId, Integer groupId) {
        return success(roles(userId, groupId).filter(r -> r.getType() == 1).findFirst().orElse(null));
    }

    public BaseResult<RolePojo> getGradesByUserId(Integer userId, Integer groupId) {
        return getGradeByUser(userId, groupId);
    }

    public BaseResult<Boolean> hasPrivileges(Integer userId, Integer groupId, String privilege) {
        return success(held(userId, groupId).anyMatch(p -> privilege.equals(p.getPrivilegeCode())));
    }

    public BaseResult<PrivilegesPojo> getPrivilegeByUserAndPrivilegeId(Integer userId, Integer groupId, Integer privilegeId) {
        return success(held(userId, groupId).filter(p -> p.getId().equals(privilegeId)).findFirst().orElse(null));
    }

    public BaseResult<List<PrivilegesPojo>> getUserPrivileges(Integer userId, Integer groupId) {
        return success(held(userId, groupId).toList());
    }

    public BaseResult<Boolean> insterUserPrivileges(UserPrivilegesPojo userPrivileges) {
        return batchInsterUserPrivileges(List.of(userPrivileges));
    }

    public BaseResult<Boolean> batchInsterUserPrivileges(List<UserPrivilegesPojo> userPrivilegesList) {
        for (UserPrivilegesPojo userPrivileges : userPrivilegesList) {
            userPrivileges.setId(nextId(data.userPrivileges, UserPrivilegesPojo::getId));
            data.userPrivileges.add(userPrivileges);
        }
        return success(true);
    }

    public BaseResult<Boolean> saveUserPrivileges(SaveUserPrivilegesMo mo) {
        deleteUserPrivileges(mo.getUserId(), mo.getGroupId());
        return batchInsterUserPrivileges(mo.getPrivilegeIds().stream()
                .map(id -> new UserPrivilegesPojo(null, mo.getUserId(), mo.getGroupId(), id)).toList());
    }

    public BaseResult<Boolean> deleteUserPrivileges(Integer userId, Integer groupId) {
        return success(data.userPrivileges.removeIf(up -> up.getUserId().equals(userId) && up.getGroupId().equals(groupId)));
    }

    public BaseResult<Boolean> deleteUserPrivilegesByUserAndPrivilegeId(Integer userId, Integer groupId, Integer privilegeId) {
        return success(data.userPrivileges.removeIf(up -> up.getUserId().equals(userId) && up.getGroupId().equals(groupId)
                && up.getPrivilegeId().equals(privilegeId)));
    }

    public BaseResult<Boolean> updateUserPrivileges(UserPrivilegesPojo userPrivileges) {
        boolean found = data.userPrivileges.removeIf(up -> up.getId().equals(userPrivileges.getId()));
        if (found) {
            data.userPrivileges.add(userPrivileges);
        }
        return success(found);
    }

    public BaseResult<List<PrivilegesPojo>> getPrivilegesByGroupId(Integer groupId) {
        return success(data.privileges.stream().filter(p -> groupId.equals(p.getGroupId())).toList());
    }

    public BaseResult<List<PrivilegesPojo>> getUserPrivilegesModule(Integer userId, Integer groupId) {
        return success(held(userId, groupId).filter(p -> Objects.equals(p.getParentId(), 0)).toList());
    }

    public BaseResult<Boolean> addEnterprisePrivilege(Map<String, Object> params) {
        PrivilegesPojo privilege = json.convertValue(params, PrivilegesPojo.class);
        privilege.setId(nextId(data.privileges, PrivilegesPojo::getId));
        return success(data.privileges.add(privilege));
    }

    public BaseResult<Boolean> importUser(ImportUserMo importUserMo) {
        for (UsersVo user : importUserMo.getUsers()) {
            user.setGroupId(importUserMo.getGroupId());
            data.users.removeIf(u -> u.getId().equals(user.getId()));
            data.users.add(user);
        }
        return success(true);
    }

    public BaseResult<Boolean> saveUserManagersPrivilege(Integer userId, Integer roleId) {
        managers.computeIfAbsent(userId, id -> new HashSet<>()).add(roleId);
        return success(true);
    }

    public BaseResult<List<Integer>> getPrivilegeIdsByRoleIds(List<Integer> roleIds, Integer groupId) {
        return success(data.roles.stream().filter(r -> roleIds.contains(r.getId()) && groupId.equals(r.getGroupId()))
                .flatMap(r -> r.getPrivilegeIds().stream()).distinct().toList());
    }

    public BaseResult<List<ModuleVo>> getModuleList(Integer type, Integer isAppModule) {
        return success(data.modules.stream().filter(m -> type.equals(m.getType())
                && (isAppModule == null || isAppModule.equals(m.getIsAppModule()))).toList());
    }
}
