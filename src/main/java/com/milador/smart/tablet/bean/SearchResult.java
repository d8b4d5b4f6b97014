package com.milador.smart.tablet.bean;

/**
 * The other version's bean: a camera found on the local network, its UID and address.
 */
public class SearchResult implements java.io.Serializable {

    public String UID;
    public String IP;
}
