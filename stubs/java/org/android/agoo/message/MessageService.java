// Stand-in for Umeng push's Agoo channel (com.umeng.umsdk:push 6.0.1, which fails the JVM's bytecode verifier):
// the message store AgooFactory may be given; this app passes none.
package org.android.agoo.message;

public class MessageService {
}
