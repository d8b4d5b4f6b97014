package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-版本升级 Entity
 * 仅作 UpgradedViewModel 的数据类型; 升级信息由 Bugly Beta 提供, 不读取任何字段.
 */
public class UpgradedEntity {
}
