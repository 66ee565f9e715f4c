package f4;

/** Stand-in for the ad SDK's (minified) mediation adapter creator: holds nothing. */
public class ua {
}
