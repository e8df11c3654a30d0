package com.mchange.v2.c3p0.impl;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Turns a Reference made by one of this library's beans back into the bean: the live instance
 * with the form's identity token if there is one, else a new instance built from the form.
 */
public class DataSourceObjectFactory implements ObjectFactory
{
    public Object getObjectInstance( Object obj, Name name, Context nameCtx, Hashtable environment ) throws Exception
    {
        if ( !( obj instanceof Reference ) )
            return null;
        Reference ref = (Reference) obj;
        RefAddr addr = ref.get( SecurelyStringifiedForm.REF_ADDR_TYPE );
        if ( addr == null )
            return null;
        Object bean = SecurelyStringifiedForm.instantiate( ref.getClassName(), IdentityTokenized.class );
        SecurelyStringifiedForm.construct( (String) addr.getContent(), bean );
        return IdentityTokenResolvable.doResolve( (IdentityTokenized) bean );
    }
}
