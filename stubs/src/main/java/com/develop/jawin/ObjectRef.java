// Stand-in for com.develop.jawin.ObjectRef of the Jawin COM bridge, outside this project.
package com.develop.jawin;

public class ObjectRef {
}
