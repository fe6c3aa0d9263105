/*
 * Empty public class with no fields or methods.
 */
package com.valretia.pojo;

public class test {

}
