/*
 * A module with a numeric type and an app-module flag that is held as an Integer.
 */
package com.teldatro.docking.vo;

import lombok.Data;

@Data
public class ModuleVo {

    private Integer id;

    private String moduleName;

    private Integer type;

    private Integer isAppModule;
}
