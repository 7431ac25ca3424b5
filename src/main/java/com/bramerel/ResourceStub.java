package com.bramerel;

/**
 * 空的资源占位类
 */
public final class ResourceStub {
}
