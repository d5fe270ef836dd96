/*
 * Uses reflection to check that every field of each class nested in R has top byte 0x7f, shares
 * one bits-16–23 type byte unique to its class, and holds an id used nowhere else.
 */
package com.ralnerex.science27499;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void idsFollowAndroidRules() throws Exception {
    assertEquals(0x7f0b001c, R.layout.activity_main);
    Set<Integer> typeBytes = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // The first field's bits 16–23 set the type byte that every field of that class must match.
      int typeByte = type.getDeclaredFields()[0].getInt(null) >> 16 & 0xff;
      assertTrue(type + " shares its type byte", typeBytes.add(typeByte));
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field + " package byte", 0x7f, id >>> 24);
        assertEquals(field + " type byte", typeByte, id >> 16 & 0xff);
        assertTrue(field + " repeats an id", ids.add(id));
      }
    }
    // Exactly eight nested classes, each with a distinct type byte, must exist.
    assertEquals(8, typeBytes.size());
  }
}
