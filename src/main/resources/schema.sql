create table if not exists port_address (id int, port int);
create table if not exists user_profile (port_address int, arrival_port int);
