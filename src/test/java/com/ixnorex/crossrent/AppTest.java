/*
 * Checks generated build output against its sources: the int constants reflected from R's nested
 * classes must match target/R.txt line for line, and the manifest must declare BuildConfig's
 * package, version code and version name.
 */
package com.ixnorex.crossrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import org.junit.Test;

public class AppTest {
  @Test
  public void eachIdOfRIsPackedAtThatId() throws Exception {
    var ids = new HashSet<String>();
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getDeclaredFields()) {
        // The static fields are read with a null receiver, and the value is zero-padded to eight
        // hex digits, so 255 becomes 0x000000ff.
        ids.add(String.format("int %s %s 0x%08x", type.getSimpleName(), field.getName(), field.getInt(null)));
      }
    }
    // Both sides are compared as sets, so line order and repeated lines in R.txt don't matter.
    assertEquals(ids, new HashSet<>(Files.readAllLines(Path.of("target/R.txt"))));
  }

  @Test
  public void manifestNamesBuildConfig() throws Exception {
    assertTrue(Files.readString(Path.of("src/main/AndroidManifest.xml")).contains(String.format(
        "package=\"%s\" android:versionCode=\"%d\" android:versionName=\"%s\"",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
  }
}
