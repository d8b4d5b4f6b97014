package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-消息 Entity
 * 仅作 MsgModel 缓存列表的元素类型; MsgModel 尚未发出请求, 不读取任何字段.
 */
public class MsgEntity {
}
