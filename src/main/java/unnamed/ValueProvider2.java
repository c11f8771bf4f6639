/*
 * Single-method callback producing a value for an annotated member.
 */
package unnamed;

public interface ValueProvider2
{
    Object provide(AnnotatedMemberBase member);
}
