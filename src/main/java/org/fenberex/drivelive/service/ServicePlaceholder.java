package org.fenberex.drivelive.service;

/**
 * 服务占位符
 */
class ServicePlaceholder {
}
