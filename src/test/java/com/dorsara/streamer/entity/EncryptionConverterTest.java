package com.dorsara.streamer.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase and tuner fields are stored encrypted: what goes in comes back, and the stored text is not the plain one. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionConverterTest {
    @Test
    public void storesCiphertextThatReadsBack() {
        EncryptionConverter converter = new EncryptionConverter();
        String token = "purchase-token-42 ümlaut";
        String stored = converter.convertToDatabaseValue(token);
        assertFalse(stored.contains("purchase"));
        assertFalse(stored.contains("\n"));
        assertEquals(token, converter.convertToEntityProperty(stored));
        assertEquals(stored, converter.convertToDatabaseValue(token));
    }
}
