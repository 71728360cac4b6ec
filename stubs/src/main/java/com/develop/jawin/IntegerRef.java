// Stand-in for com.develop.jawin.IntegerRef of the Jawin COM bridge, outside this project.
package com.develop.jawin;

public class IntegerRef {
}
