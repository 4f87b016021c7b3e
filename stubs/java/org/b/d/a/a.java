// Stand-in for xUtils' column annotation (obfuscated name org.b.d.a.a): plain stand-in; a = the
// column name, c = whether it is the id column.
package org.b.d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a {
    String a();

    boolean c() default false;
}
