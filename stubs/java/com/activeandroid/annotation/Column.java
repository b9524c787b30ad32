/*
 * Stand-in for ActiveAndroid's @Column annotation (com.michaelpardo:activeandroid), which no
 * registry here serves; read by the small working replacement in com.activeandroid.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stores a Model field, of any visibility, in the table column name.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    String name();
}
