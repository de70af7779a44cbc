/*
 * Checks the static helpers behind requests and forms, with no screen involved: the request hash,
 * the date reformatting and each form check. The last test signs in through Host and then reads
 * the member back through a newly built Repository, so it checks what was stored rather than what
 * the sign-in returned.
 */
package business.tiki.tikiclient.core;

import business.tiki.tikiclient.Host;
import business.tiki.tikiclient.core.repository.Repository;
import business.tiki.tikiclient.core.repository.User;
import business.tiki.tikiclient.core.tools.Utils;
import business.tiki.tikiclient.core.tools.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: the request hash, the date format, the form checks and the member
 * kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void hashIsLowercaseMd5KeepingLeadingZeros() {
        // The first input is the standard MD5 sample, which checks the algorithm and the lowercase
        // hex. The second input's digest begins with zeros, so this line fails if those zeros are
        // dropped from the hex text.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.md5Custom("abc"));
        assertEquals("0000000018e6137ac2caab16074784a6", Utils.md5Custom("jk8ssl"));
    }

    @Test
    public void serverDateShowsAsDayMonthYear() {
        assertEquals("17.05.2018", Utils.getRusFormatData("2018-05-17"));
        // A trailing space is ignored, and text that is not a date comes back unchanged instead of
        // failing.
        assertEquals("05.03.2019", Utils.getRusFormatData("2019-03-05 "));
        assertEquals("someday", Utils.getRusFormatData("someday"));
    }

    @Test
    public void validatorBranches() {
        // The name check rejects a single letter and any digit. The phone check wants digits only
        // with no leading plus, and rejects six digits. An empty string passes the digits-only
        // check. checkPassword returns 1 on success. Going by these inputs, it returns -1 for the
        // three-character password, -2 for one with no digits and -3 for one with no letters.
        assertTrue(Validator.checkName("Anna-Maria"));
        assertFalse(Validator.checkName("A"));
        assertFalse(Validator.checkName("Anna1"));
        assertTrue(Validator.checkEmail("anna@client-portal.example"));
        assertFalse(Validator.checkEmail("anna@"));
        assertTrue(Validator.checkPhone("79001234567"));
        assertFalse(Validator.checkPhone("+79001234567"));
        assertFalse(Validator.checkPhone("790012"));
        assertTrue(Validator.checkOnlyNumbers(""));
        assertFalse(Validator.checkOnlyNumbers("4a"));
        assertEquals(1, Validator.checkPassword("secret42"));
        assertEquals(-1, Validator.checkPassword("s42"));
        assertEquals(-2, Validator.checkPassword("secretsecret"));
        assertEquals(-3, Validator.checkPassword("12345678"));
    }

    @Test
    public void memberIsKeptForTheNextStart() throws Exception {
        // start must come before signIn. The expected id, surname and nested passport show that
        // the whole member record, verification included, is kept.
        Host.start();
        Host.signIn("anna", "secret42");
        User kept = new Repository().loadUser();
        assertEquals(Long.valueOf(42), kept.id);
        assertEquals("Petrova", kept.lastname);
        assertEquals("4510 123456", kept.verification.passport);
    }
}
