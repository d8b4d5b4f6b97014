package com.milador.smart.tablet.entities.life;

/**
 * @用途:我的手环小助手
 */
public class BraceletHelperEntity {
}
