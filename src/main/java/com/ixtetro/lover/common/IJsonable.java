package com.ixtetro.lover.common;

/*
 * Marker interface for classes that can be serialized as JSON.
 */
public interface IJsonable {

}
