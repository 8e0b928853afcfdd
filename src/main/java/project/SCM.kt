package project

/**
 * An interface that describes an SCM used to host the project's source code.
 */
interface SCM {
    /**
     * Name of the hosting SCM for the project.
     *
     * _Example:_ github.com,gitlab.com, etc.
     *
     */
    val host: String

    /**
     * Name of the organization under which
     * the project's source code is located.
     */
    val organization: String

    /**
     * Simple (unqualified name) of the project.
     */
    val name: String

    /**
     * Relative path to the project's SCM location.
     */
    val path: String
        get() = "$host/$organization/$name"

    companion object {
        const val GITHUB = "github.com"
        const val GITLAB = "gitlab.com"
        const val BITBUCKET = "bitbucket.org"

        /**
         * Creates a SCM instance.
         */
        operator fun invoke(
            host: String,
            organization: String,
            name: String,
            path: String = "$host/$organization/$name",
        ): SCM {
            // Each property is stored once here, so a path passed in replaces the interface's
            // computed default and later reads do not recompute it.
            return object : SCM {
                override val host: String = host
                override val organization: String = organization
                override val name: String = name
                override val path: String = path
            }
        }
    }

    /**
     * A class used to describe a target [SCM] object.
     */
    class Builder {
        lateinit var host: String
        lateinit var organization: String
        /**
         * Alias for organization with no storage of its own; reading it before organization is set
         * throws.
         */
        var org: String
            get() = organization
            set(value) {
                organization = value
            }
        lateinit var name: String
        lateinit var path: String

        /**
         * The block runs only after validation succeeds, so every lateinit property is set when
         * invoke reads it.
         */
        fun build(): SCM = validate {
            invoke(
                host = host,
                organization = organization,
                name = name,
                path = path,
            )
        }

        /**
         * Ensures that all necessary parameters are initialized
         * before the instance is built.
         */
        private fun validate(block: () -> SCM): SCM {
            // Required fields are checked in order host, organization, name, so only the first
            // missing one is reported, as an IllegalArgumentException.
            return when {
                ::host.isInitialized.not() -> throw IllegalArgumentException("You must set a host.")
                ::organization.isInitialized.not() -> throw IllegalArgumentException("You must set a organization.")
                ::name.isInitialized.not() -> throw IllegalArgumentException("You must set a name.")
                else -> {
                    // Only path may be left unset; it is filled from the three required fields, so
                    // host "github.com", organization "acme" and name "tool" give
                    // "github.com/acme/tool". An explicitly set path is kept as given, even if it
                    // differs.
                    if(::path.isInitialized.not()) {
                        path = "$host/$organization/$name"
                    }
                    block()
                }
            }
        }
    }
}
