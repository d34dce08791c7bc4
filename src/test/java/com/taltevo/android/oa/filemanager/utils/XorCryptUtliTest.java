/*
 * Round-trips bytes through XorCryptUtli: encrypt must change the file's bytes and decrypt must
 * restore them exactly, and decrypt of a missing source must report false rather than throw.
 */
package com.taltevo.android.oa.filemanager.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XorCryptUtliTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void encryptedFileIsScrambledAndDecryptsBack() throws Exception {
        byte[] plain = "payslip 2019-03".getBytes("UTF-8");
        File src = folder.newFile("plain.txt");
        Files.write(src.toPath(), plain);
        // Both targets lie in folders not yet created, so passing also requires encrypt and
        // decrypt to make their parent folders.
        File cached = new File(folder.getRoot(), "cache/key");
        File opened = new File(folder.getRoot(), "open/plain.txt");

        assertTrue(XorCryptUtli.encrypt(src, cached));
        // Any difference anywhere in the array satisfies this check, so it does not measure how
        // much was scrambled.
        assertFalse(java.util.Arrays.equals(plain, Files.readAllBytes(cached.toPath())));
        assertTrue(XorCryptUtli.decrypt(cached, opened));
        assertArrayEquals(plain, Files.readAllBytes(opened.toPath()));
    }

    @Test
    public void missingSourceFails() {
        assertFalse(XorCryptUtli.decrypt(new File(folder.getRoot(), "none"), new File(folder.getRoot(), "out")));
    }
}
