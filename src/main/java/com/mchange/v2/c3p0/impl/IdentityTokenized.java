package com.mchange.v2.c3p0.impl;

/** A bean that is known, within this VM, by a unique identity token. */
public interface IdentityTokenized
{
    public String getIdentityToken();

    public void setIdentityToken( String identityToken );
}
