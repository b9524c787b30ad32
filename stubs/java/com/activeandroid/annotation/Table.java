/*
 * Stand-in for ActiveAndroid's @Table annotation (com.michaelpardo:activeandroid), which no
 * registry here serves; read by the small working replacement in com.activeandroid.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Model subclass as stored in the SQLite table name, whose integer primary key column is
 * id.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {

    String name();

    String id() default "Id";
}
