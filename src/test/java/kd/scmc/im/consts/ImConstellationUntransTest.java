/*
 * Reads every public field of ImConstellationUntrans by reflection, checking one known text and
 * that none is blank.
 */
package kd.scmc.im.consts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class ImConstellationUntransTest {

	@Test
	void constantsCanBeRead() throws Exception {
		assertEquals("库存组织", ImConstellationUntrans.class.getField("INVPLANCONST_180").get(null));
		for (Field constant : ImConstellationUntrans.class.getFields()) {
			// get(null) works only on static fields, and the cast fails for a field that is not a
			// String.
			assertFalse(((String) constant.get(null)).trim().isEmpty(), constant.getName());
		}
	}
}
