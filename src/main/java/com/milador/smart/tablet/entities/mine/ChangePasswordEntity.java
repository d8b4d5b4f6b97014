package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-修改密码 Entity
 * 仅作 ChangePasswordViewModel 的数据类型; ChangePasswordModel 回传的是 RegisterPasswordEntity, 不读取任何字段.
 */
public class ChangePasswordEntity {
}
