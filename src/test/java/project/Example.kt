package project

// An example caller, kept under the test sources so it stays out of the library's jar.
fun main() {
    // Leaving out path makes it derived from host, organization and name.
    println(SCM(SCM.GITHUB, "acme", "tool").path)
    println(SCM.Builder().apply { host = SCM.GITLAB; org = "acme"; name = "site" }.build().path)
}
