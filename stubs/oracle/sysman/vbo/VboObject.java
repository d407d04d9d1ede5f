/*
 * Stand-in for the storage object library's object reference type (oracle.sysman.vbo.VboObject).
 * A marker: the storage objects handed to property pages implement it. It has no server behind it.
 */
package oracle.sysman.vbo;

public interface VboObject
{
}
