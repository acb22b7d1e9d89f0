// A caller of the clients: prints what the services answer for a userId and a groupId, then exits.
package com.teldatro.docking.example;

import com.teldatro.docking.api.PrivilegeApi;
import com.teldatro.docking.api.RoleApi;
import com.teldatro.docking.api.UserApi;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * DockingApiTest boots this class too, but it does not run main, so the properties set in main
 * never reach it.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.teldatro.docking.api")
public class DockingExample {

    public static void main(String[] args) {
        // %s takes a service name, and docking.url, if set, replaces the localhost default, so
        // both services below resolve to one address through the simple discovery client.
        String uri = "spring.cloud.discovery.client.simple.instances.%s[0].uri=${docking.url:http://localhost:8080}";
        var context = new SpringApplicationBuilder(DockingExample.class).web(WebApplicationType.NONE)
                .properties(uri.formatted("teldatro-docking"), uri.formatted("teldatro-privilege")).run(args);
        // Fewer than two arguments, or an argument that is not a number, fails here, after the
        // context has already started.
        Integer userId = Integer.valueOf(args[0]), groupId = Integer.valueOf(args[1]);
        UserApi userApi = context.getBean(UserApi.class);
        System.out.println(userApi.getUserInfo(userId));
        System.out.println(context.getBean(RoleApi.class).getRolesByUser(userId, groupId));
        System.out.println(context.getBean(PrivilegeApi.class).getUserPrivileges(userId, groupId));
        System.out.println(userApi.getUserManagerRoleMap(userId, groupId));
    }
}
