/*
 * Drives the Feign clients built from DockingExample's configuration against a DockingStub running
 * in the same JVM, and checks the data payload of each reply. The stub starts first, on a random
 * port, and services hands that port to the simple discovery client under both service names. The
 * stub keeps its records in memory for the whole class, so writes made by one test stay visible to
 * the others. Expected ids and names follow the records the stub loads from stub.data.
 */
package com.teldatro.docking.api;

import com.teldatro.docking.example.DockingExample;
import com.teldatro.docking.mo.ImportUserMo;
import com.teldatro.docking.mo.SaveUserPrivilegesMo;
import com.teldatro.docking.pojo.UserPrivilegesPojo;
import com.teldatro.docking.stub.DockingStub;
import com.teldatro.docking.vo.UsersVo;
import feign.FeignException;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Loads DockingExample's configuration but not its main, so the Feign client beans exist while the
 * service addresses come from services below.
 */
@SpringBootTest(classes = DockingExample.class)
class DockingApiTest {

    /**
     * Because the field is static, the stub starts when the class loads, before services reads its
     * port. Port 0 lets the server pick a free port, which it then reports as local.server.port.
     */
    static final ConfigurableApplicationContext STUB = SpringApplication.run(DockingStub.class, "--server.port=0");

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
        String uri = "http://localhost:" + STUB.getEnvironment().getProperty("local.server.port");
        for (String service : List.of("teldatro-docking", "teldatro-privilege")) {
            registry.add("spring.cloud.discovery.client.simple.instances." + service + "[0].uri", () -> uri);
        }
    }

    @Autowired
    UserApi userApi;

    @Autowired
    RoleApi roleApi;

    @Autowired
    PrivilegeApi privilegeApi;

    @Test
    void tellsAdministratorsAndRoleManagers() {
        // A null groupId makes the stub match the user's roles in any group.
        assertThat(userApi.isSuperAdmin(1, null).getData()).isTrue();
        assertThat(userApi.isSystemAdmin(4, 1).getData()).isFalse();
        assertThat(userApi.getUserManagerRoleMap(2, 1).getData())
                .isEqualTo(Map.of("isSuperAdmin", false, "isSystemAdmin", true, "isUserManagerRole", false));
        // This must come before the two checks below. It records role 4 as managed by user 3, and
        // that role then counts in group 1 but not in group 2.
        assertThat(privilegeApi.saveUserManagersPrivilege(3, 4).getData()).isTrue();
        assertThat(userApi.isUserManagerRole(3, 1).getData()).isTrue();
        assertThat(userApi.isUserManagerRole(3, 2).getData()).isFalse();
    }

    @Test
    void findsUsers() {
        // The stub trims each comma-separated id, so the space after the comma is accepted.
        assertThat(userApi.getUserByRoleIds("2, 4", 1).getData()).extracting("id").containsExactly(2, 3);
        assertThat(userApi.getUsersById(3).getData().getUserName()).isEqualTo("carol");
        assertThat(userApi.getUsersListByIds("1,3").getData()).extracting("id").containsExactly(1, 3);
        assertThat(userApi.getUsersListByIdList(List.of(2, 4)).getData()).extracting("id").containsExactly(2, 4);
        assertThat(userApi.getUserInfo(2).getData().getRoleIds()).containsExactly(2, 3);
        assertThat(userApi.getUserByToken("t-dave").getData().getId()).isEqualTo(4);
        assertThat(userApi.getEnterpriseStorers(20).getData()).extracting("id").containsExactly(4);
        assertThat(userApi.getEnterpriseStorersMap(List.of(10, 20)).getData().get(10)).extracting("id").containsExactly(1, 2, 3);
    }

    @Test
    void findsLeaders() {
        // User 3's leader chain is 2, then 1, and ends there. Level 2 therefore gives 1, level 3
        // gives null, and a limit of 5 still yields only two leaders.
        assertThat(userApi.getUserLeaderByNum(3, 2).getData().getId()).isEqualTo(1);
        assertThat(userApi.getUserLeaderByNum(3, 3).getData()).isNull();
        assertThat(userApi.getUserLeaderListByNum(3, 5).getData()).extracting("id").containsExactly(2, 1);
    }

    @Test
    void listsRolesAndGrades() {
        assertThat(roleApi.getRoleIdsByUser(4, 2).getData()).containsExactly(5, 6);
        assertThat(roleApi.getRolesByUser(1, 1).getData()).extracting("roleName").containsExactly("super admin", "grade A");
        assertThat(roleApi.getGradeByUser(2, 1).getData().getId()).isEqualTo(3);
        assertThat(roleApi.getGradesByUserId(4, 2).getData().getId()).isEqualTo(5);
    }

    @Test
    void readsPrivileges() {
        assertThat(privilegeApi.hasPrivileges(2, 1, "user:view").getData()).isTrue();
        assertThat(privilegeApi.getUserPrivileges(2, 1).getData()).extracting("id").containsExactly(1, 2);
        assertThat(privilegeApi.getPrivilegeByUserAndPrivilegeId(2, 1, 3).getData()).isNull();
        assertThat(privilegeApi.getUserPrivilegesModule(2, 1).getData()).extracting("id").containsExactly(1);
        // Role 5 is in group 2 (see listsRolesAndGrades), so the group-1 filter drops it. The
        // privilege ids of roles 2 and 4 come back merged, with duplicates removed.
        assertThat(privilegeApi.getPrivilegeIdsByRoleIds(List.of(2, 4, 5), 1).getData()).containsExactly(1, 2, 3);
    }

    @Test
    void grantsPrivileges() {
        assertThat(privilegeApi.insterUserPrivileges(new UserPrivilegesPojo(null, 1, 1, 1)).getData()).isTrue();
        assertThat(privilegeApi.batchInsterUserPrivileges(List.of(new UserPrivilegesPojo(null, 1, 1, 2))).getData()).isTrue();
        assertThat(privilegeApi.getUserPrivileges(1, 1).getData()).extracting("id").containsExactly(1, 2);
        SaveUserPrivilegesMo mo = new SaveUserPrivilegesMo();
        mo.setUserId(1);
        mo.setGroupId(1);
        mo.setPrivilegeIds(List.of(3));
        // Saving replaces the pair's whole list: the earlier 1 and 2 are deleted before 3 is
        // added.
        assertThat(privilegeApi.saveUserPrivileges(mo).getData()).isTrue();
        assertThat(privilegeApi.getUserPrivileges(1, 1).getData()).extracting("id").containsExactly(3);
    }

    @Test
    void changesAndRevokesPrivileges() {
        // An update swaps the row that has the same id for the new one. Id 99 matches no row, so
        // the call returns false and adds nothing.
        assertThat(privilegeApi.updateUserPrivileges(new UserPrivilegesPojo(4, 4, 2, 5)).getData()).isTrue();
        assertThat(privilegeApi.updateUserPrivileges(new UserPrivilegesPojo(99, 4, 2, 5)).getData()).isFalse();
        assertThat(privilegeApi.getUserPrivileges(4, 2).getData()).extracting("id").containsExactly(5);
        assertThat(privilegeApi.deleteUserPrivilegesByUserAndPrivilegeId(4, 2, 5).getData()).isTrue();
        assertThat(privilegeApi.deleteUserPrivileges(3, 1).getData()).isTrue();
    }

    @Test
    void addsEnterprisePrivileges() {
        Map<String, Object> params = Map.of("privilegeName", "Audit", "privilegeCode", "audit", "groupId", 3, "parentId", 0);
        // The map is converted field by field into a privilege. Group 3 must have had no
        // privileges before, or the check below fails.
        assertThat(privilegeApi.addEnterprisePrivilege(params).getData()).isTrue();
        assertThat(privilegeApi.getPrivilegesByGroupId(3).getData()).extracting("privilegeCode").containsExactly("audit");
    }

    @Test
    void importsUsers() {
        UsersVo user = new UsersVo();
        user.setId(5);
        ImportUserMo mo = new ImportUserMo();
        mo.setGroupId(2);
        mo.setUsers(List.of(user));
        // The user carries only an id; its groupId comes from the request, and any stored user
        // with id 5 is replaced.
        assertThat(privilegeApi.importUser(mo).getData()).isTrue();
        assertThat(userApi.getUsersById(5).getData().getGroupId()).isEqualTo(2);
    }

    @Test
    void listsModules() {
        assertThat(privilegeApi.getModuleList(1, null).getData()).extracting("id").containsExactly(1, 2);
        assertThat(privilegeApi.getModuleList(1, 1).getData()).extracting("id").containsExactly(2);
    }

    @Test
    void requiredKeyLeftOutIsBadRequest() {
        // An HTTP error status reaches the caller as a FeignException, and status() gives the
        // code.
        assertThatThrownBy(() -> userApi.getUsersById(null))
                .isInstanceOfSatisfying(FeignException.class, e -> assertThat(e.status()).isEqualTo(400));
    }
}
