// Stand-in for xUtils' table annotation (obfuscated name org.b.d.a.b): plain stand-in; a = the
// table name.
package org.b.d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b {
    String a();
}
