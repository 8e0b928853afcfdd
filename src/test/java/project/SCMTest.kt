/*
 * Checks how SCM values get their path: the invoke factory, the Builder and a hand-written
 * implementation fall back to host/organization/name when no path is given and keep a given one,
 * and build rejects the first unset field.
 */
package project

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SCMTest {
    @Test
    fun `invoke fills path from host, organization and name`() {
        assertEquals("github.com/acme/tool", SCM(SCM.GITHUB, "acme", "tool").path)
    }

    @Test
    fun `invoke keeps a given path`() {
        assertEquals("custom/path", SCM(SCM.GITLAB, "acme", "tool", "custom/path").path)
    }

    @Test
    fun `builder fills an unset path and keeps a set one`() {
        val filled = SCM.Builder().apply { host = SCM.BITBUCKET; org = "acme"; name = "tool" }.build()
        assertEquals("bitbucket.org/acme/tool", filled.path)

        val kept = SCM.Builder().apply { host = SCM.GITHUB; organization = "acme"; name = "tool"; path = "mirror" }.build()
        assertEquals("mirror", kept.path)
    }

    @Test
    fun `builder names the first missing field`() {
        // Runs the block on a fresh Builder and returns the message build throws.
        fun message(block: SCM.Builder.() -> Unit) =
            assertFailsWith<IllegalArgumentException> { SCM.Builder().apply(block).build() }.message

        assertEquals("You must set a host.", message { organization = "acme"; name = "tool" })
        assertEquals("You must set a organization.", message { host = SCM.GITHUB; name = "tool" })
        // Only org is set, yet the error names name, so org satisfies the organization check.
        assertEquals("You must set a name.", message { host = SCM.GITHUB; org = "acme" })
    }

    @Test
    fun `own implementation gets the default path`() {
        // Only the three properties are overridden, so path comes from the interface default.
        val scm = object : SCM {
            override val host = SCM.GITLAB
            override val organization = "acme"
            override val name = "tool"
        }
        assertEquals("gitlab.com/acme/tool", scm.path)
    }
}
